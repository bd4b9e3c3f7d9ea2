/*
 * When the customJoinButton config is on, replaces the normal title screen buttons with three
 * centered 200 by 20 buttons on rows y, y + spacingY and y + 2 * spacingY. The middle server
 * button's label shows a live online player count from getPlayerCount. Its action either connects
 * straight to a fixed server or shows a message screen, depending on whether a particular mod is
 * loaded. The count is requested inline while the widgets are built, so the buttons are added only
 * after the request returns or fails.
 */
package bond.thematic.api.mixin.core.client;

import bond.thematic.mod.Thematic;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_2561;
import net.minecraft.class_412;
import net.minecraft.class_4185;
import net.minecraft.class_424;
import net.minecraft.class_437;
import net.minecraft.class_442;
import net.minecraft.class_4749;
import net.minecraft.class_500;
import net.minecraft.class_526;
import net.minecraft.class_639;
import net.minecraft.class_642;

import org.json.JSONObject;
import org.spongepowered.asm.mixin.Mixin;
import org.spongepowered.asm.mixin.Unique;
import org.spongepowered.asm.mixin.injection.At;
import org.spongepowered.asm.mixin.injection.Inject;
import org.spongepowered.asm.mixin.injection.callback.CallbackInfo;

@Environment(EnvType.CLIENT)
@Mixin(class_442.class)
public abstract class TitleScreenMixin extends class_437 {
  protected TitleScreenMixin(class_2561 title) {
    super(title);
  }
  @Inject(at = @At("HEAD"), method = "initWidgetsNormal", cancellable = true)
  protected void thematic$customButtons(int y, int spacingY, CallbackInfo ci) {
    // With the option off, the vanilla method runs unchanged.
    if (!Thematic.config.customJoinButton()) return;

    // The cancel comes before the null check, so a null field_22787 leaves the screen with none of
    // these buttons.
    ci.cancel();
    if (field_22787 == null) return;

    // x is half of field_22789 minus 100, which centers a 200-wide button; a field_22789 of 480
    // gives x 140.
    this.method_37063(
      class_4185.method_46430(
          class_2561.method_43471("menu.singleplayer"),
          button -> this.field_22787.method_1507(new class_526(this))
        )
        .method_46434(this.field_22789 / 2 - 100, y, 200, 20)
        .method_46431()); // singleplayer

    int playerCount = getPlayerCount();
    // Any positive count uses the menu.server.online key with the count as its argument. Zero,
    // which includes a failed request, falls back to the plain menu.server key.
    if (playerCount > 0) {
      if (FabricLoader.getInstance().isModLoaded("pointblank")) {
        this.method_37063(class_4185.method_46430(class_2561.method_43469(
                "menu.server.online",
                new Object[]{playerCount}),
                button -> {
                  // The server entry is built on click, and its address string is parsed by
                  // class_639.method_2950 before class_412.method_36877 starts the connection from
                  // this screen.
                  class_642 serverInfo = new class_642("Thematic Server", "mc-server.example", false);
                  class_412.method_36877(this, this.field_22787, class_639.method_2950(serverInfo.field_3761), serverInfo, false);
                }
            )
            .method_46434(this.field_22789 / 2 - 100, y + spacingY, 200, 20)
            .method_46431()); // multiplayer
      } else {
        // Without that mod, clicking only opens a class_424 showing a text message instead of
        // connecting.
        this.method_37063(class_4185.method_46430(class_2561.method_43469(
                                "menu.server.online", new Object[]{playerCount}),
                        button -> this.field_22787.method_1507(new class_424(class_2561.method_30163("You need to download the Thematic Official pack on CurseForge to join the server.")))
                )
                .method_46434(this.field_22789 / 2 - 100, y + spacingY, 200, 20)
                .method_46431()); // multiplayer
      }
    } else {
      if (FabricLoader.getInstance().isModLoaded("pointblank")) {
        this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.server"),
            button -> {
              class_642 serverInfo = new class_642("Thematic Server", "mc-server.example", false);
              class_412.method_36877(this, this.field_22787, class_639.method_2950(serverInfo.field_3761), serverInfo, false);
            }
            )
            .method_46434(this.field_22789 / 2 - 100, y + spacingY, 200, 20)
            .method_46431()); // multiplayer
      } else {
        this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.server"),
                        button -> this.field_22787.method_1507(new class_424(class_2561.method_30163("You need to download the Thematic Official pack on CurseForge to join the server.")))
                )
                .method_46434(this.field_22789 / 2 - 100, y + spacingY, 200, 20)
                .method_46431()); // multiplayer
      }
    }
    this.method_37063(class_4185.method_46430(class_2561.method_43471("menu.other"),
            button -> {
                // The option field_21840 picks between class_500 and class_4749 as the screen the
                // third button opens.
                class_437 newScreen = this.field_22787.field_1690.field_21840 ? new class_500(this) : new class_4749(this);
                this.field_22787.method_1507(newScreen); // open other screen
            }
        )
        .method_46434(this.field_22789 / 2 - 100, y + spacingY * 2, 200, 20)
        .method_46431()); // other screen
  }

  /**
   * Returns the online count from the status service's JSON, reading the whole response body into
   * one string first.
   */
  @Unique
  private static int getPlayerCount() {
    String apiUrl = "https://api.mcsrvstat.us/3/mc-server.example";

    try {
      // Create URL object
      URL url = new URL(apiUrl);

      // Open a connection to the URL
      HttpURLConnection conn = (HttpURLConnection) url.openConnection();
      conn.setRequestMethod("GET");
      conn.setRequestProperty("Accept", "application/json");

      // Read the response
      BufferedReader reader = new BufferedReader(new InputStreamReader(conn.getInputStream()));
      StringBuilder response = new StringBuilder();
      String line;
      while ((line = reader.readLine()) != null) {
        response.append(line);
      }
      reader.close();

      // Parse the JSON response
      JSONObject jsonResponse = new JSONObject(response.toString());

      // Get the number of online players
      int onlinePlayers = jsonResponse.getJSONObject("players").getInt("online");

      conn.disconnect();

      // Reached only when the JSON has players.online; a missing object or key throws earlier and
      // ends in the catch.
      return onlinePlayers;
    } catch (Exception e) {
      // Network, parse and key errors are all printed and turned into the 0 below, so the caller
      // sees failure the same as an empty server.
      e.printStackTrace();
    }
    return 0;
  }
}
