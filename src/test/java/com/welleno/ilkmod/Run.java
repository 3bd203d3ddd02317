package com.welleno.ilkmod;

import com.google.gson.JsonParser;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Path;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.stream.Stream;
import org.slf4j.LoggerFactory;
import org.slf4j.simple.SimpleLogger;
import standin.Game;

/** One run of the stand-in game, which loads the mod through fabric.mod.json; a class loader of its own
 * over the mod, its host's stand-ins and their libraries starts every run anew. */
final class Run {
    static final Path CONFIG = Path.of("config", "ilk-modum-hud.txt");
    private final Object game;
    private final Method run;

    Run() throws Exception {
        URL[] jars = Stream.of(Game.class, Ilkmodum.class, JsonParser.class, LoggerFactory.class, SimpleLogger.class)
                .map(type -> type.getProtectionDomain().getCodeSource().getLocation()).toArray(URL[]::new);
        ClassLoader own = new URLClassLoader(jars, ClassLoader.getPlatformClassLoader());
        Class<?> type = own.loadClass("standin.Game");
        game = type.getConstructor().newInstance();
        run = type.getMethod("run", String.class);
    }

    /** Types the commands one after another and gives back what the last one printed. */
    String play(String... commands) throws Exception {
        List<?> printed = List.of();
        for (String command : commands) printed = (List<?>) run.invoke(game, command);
        return String.join("\n", printed.toArray(new String[0]));
    }

    /** What the work writes on standard error. */
    static String stderr(Callable<?> work) throws Exception {
        PrintStream err = System.err;
        ByteArrayOutputStream written = new ByteArrayOutputStream();
        System.setErr(new PrintStream(written, true));
        try {
            work.call();
        } finally {
            System.setErr(err);
        }
        return written.toString();
    }
}
