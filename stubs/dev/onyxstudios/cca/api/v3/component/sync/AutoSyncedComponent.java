// Stand-in for Cardinal Components' AutoSyncedComponent, not the library's code: a component the game would sync.
package dev.onyxstudios.cca.api.v3.component.sync;

import dev.onyxstudios.cca.api.v3.component.Component;

public interface AutoSyncedComponent extends Component {
}
