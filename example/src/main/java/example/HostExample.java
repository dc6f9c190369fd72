/*
 * Plays a command-line host. It first parses a closeness centrality config from a fixed map and
 * prints it. It then finds the FlagProc method whose Procedure annotation value equals the first
 * argument and invokes it with the second argument. The StoreScanner kernel cursor switch is
 * printed before and after that call. callProcedure finds the method by reflection and convert
 * turns the string into its parameter value; both report problems as IllegalArgumentException,
 * which main turns into exit status 1.
 */
package example;

import java.lang.reflect.Method;
import java.util.Map;

import org.neo4j.gds.core.CypherMapWrapper;
import org.neo4j.gds.impl.closeness.ClosenessCentralityConfig;
import org.neo4j.graphalgo.FlagProc;
import org.neo4j.graphalgo.core.loading.StoreScanner;
import org.neo4j.procedure.Name;
import org.neo4j.procedure.Procedure;

/**
 * Plays the host database's part: calls a procedure of {@link FlagProc} by its registered name,
 * e.g. {@code licensed.gds.flag.useKernelCursors true}. It also builds one config from a map.
 */
public final class HostExample {

    public static void main(String[] args) throws ReflectiveOperationException {
        // The config is built and printed before the argument check, so it shows even when the
        // usage check then exits.
        var config = ClosenessCentralityConfig.of(CypherMapWrapper.create(Map.of("concurrency", 2, "improved", true)));
        System.out.println("closeness centrality config: " + config.toMap());

        // Exactly two arguments, the procedure name and its one argument; any other count exits
        // with status 2 before any procedure runs.
        if (args.length != 2) {
            System.err.println("usage: HostExample <procedure name> <argument>");
            System.exit(2);
        }
        System.out.println("useKernelCursors before: " + StoreScanner.useKernelCursors());
        try {
            // Only IllegalArgumentException is caught here; a ReflectiveOperationException, such
            // as an exception thrown inside the invoked method, leaves main uncaught.
            callProcedure(new FlagProc(), args[0], args[1]);
        } catch (IllegalArgumentException e) {
            System.err.println(e.getMessage());
            System.exit(1);
        }
        System.out.println("useKernelCursors after: " + StoreScanner.useKernelCursors());
    }

    /**
     * Finds the method registered under the name and calls it with the argument converted to the
     * method's one parameter type.
     */
    static void callProcedure(Object procedures, String name, String argument) throws ReflectiveOperationException {
        // getMethods yields only public methods, inherited ones included, so a procedure must be
        // public to be found; the first match found is called and the search stops.
        for (Method method : procedures.getClass().getMethods()) {
            Procedure procedure = method.getAnnotation(Procedure.class);
            if (procedure != null && procedure.value().equals(name)) {
                // The matched method must take at least one parameter; only the first parameter's
                // type and Name annotation are read.
                Object value = convert(argument, method.getParameterTypes()[0], method.getParameters()[0].getAnnotation(Name.class));
                // Any return value of the procedure is dropped.
                method.invoke(procedures, value);
                return;
            }
        }
        // Reached only when no public method carries a Procedure annotation with exactly this
        // value.
        throw new IllegalArgumentException("There is no procedure with the name `" + name + "` registered.");
    }

    private static Object convert(String argument, Class<?> type, Name name) {
        // Only the exact strings "true" and "false" pass, even though Boolean.valueOf alone
        // ignores case; "TRUE", "yes" or a parameter of any other type fall through to the error.
        if (type == boolean.class && (argument.equals("true") || argument.equals("false"))) {
            return Boolean.valueOf(argument);
        }
        // For a boolean parameter given "yes" the message reads: Argument `<Name value>` takes a
        // boolean, but was `yes`.
        throw new IllegalArgumentException(String.format(
            "Argument `%s` takes a %s, but was `%s`.",
            name.value(),
            type.getSimpleName(),
            argument
        ));
    }
}
