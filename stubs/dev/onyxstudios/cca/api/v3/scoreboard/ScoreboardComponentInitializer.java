// Stand-in for Cardinal Components' ScoreboardComponentInitializer, not the library's code: the entry point that registers scoreboard factories.
package dev.onyxstudios.cca.api.v3.scoreboard;

public interface ScoreboardComponentInitializer {
    void registerScoreboardComponentFactories(ScoreboardComponentFactoryRegistry registry);
}
