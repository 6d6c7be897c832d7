/*
 * Tests the tool end to end by starting it in a separate JVM and comparing its exit code and its
 * Azure DevOps logging lines on stdout. A child process lets each test set environment variables
 * and observe System.exit without ending the test JVM. One test instead calls the logger directly,
 * with System.out redirected.
 */
package org.teltarel.apitools;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.params.ParameterizedTest;
import org.junit.jupiter.params.provider.ValueSource;
import org.teltarel.apitools.logger.AzureDevOpsLogger;

class ApiToolsTest {

    /**
     * Stdout is split into lines for exact list comparison, while stderr stays whole for prefix
     * and substring checks.
     */
    private record Run(int exitCode, List<String> out, String err) {
    }

    /**
     * Starts the java binary of the running JRE with the same classpath, so the main class
     * resolves exactly as in the tests. The env entries are added to the inherited environment and
     * replace entries with the same names.
     */
    private static Run run(final Map<String, String> env, final String... args)
            throws IOException, InterruptedException {
        final List<String> command = new ArrayList<>(List.of(
            Path.of(System.getProperty("java.home"), "bin", "java").toString(),
            "-cp", System.getProperty("java.class.path"), ApiTools.class.getName()));
        command.addAll(List.of(args));
        final ProcessBuilder builder = new ProcessBuilder(command);
        builder.environment().putAll(env);
        final Process process = builder.start();
        final String out = new String(process.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        final String err = new String(process.getErrorStream().readAllBytes(), StandardCharsets.UTF_8);
        // waitFor is reached only after both streams have been read to their end.
        return new Run(process.waitFor(), out.lines().toList(), err);
    }

    /**
     * The name pattern puts the subcommand in the test report; each of these four prints only its
     * single "Performing" line and exits with 0.
     */
    @ParameterizedTest(name = "{0}")
    @ValueSource(strings = {"resolve", "deploy", "backstage", "appregistry"})
    void commandLogsItsOperation(final String command) throws Exception {
        final Run run = run(Map.of(), command);
        assertEquals(0, run.exitCode());
        assertEquals(List.of("##[command]Performing " + command + " operation..."), run.out());
    }

    @Test
    void checkSetsOutputVariable() throws Exception {
        final Run run = run(Map.of(), "check");
        assertEquals(0, run.exitCode());
        // isoutput=true marks FROM_JAVA as an output variable for later pipeline steps.
        assertEquals(List.of("##[command]Performing check operation...",
            "##vso[task.setvariable variable=FROM_JAVA;isoutput=true]sample text from java"), run.out());
    }

    @Test
    void noSubcommandPrintsUsage() throws Exception {
        final Run run = run(Map.of());
        assertEquals(2, run.exitCode());
        assertTrue(run.err().startsWith("Missing required subcommand"), run.err());
        for (final String name : List.of("resolve", "check", "lint", "deploy", "backstage", "appregistry", "env")) {
            // Subcommands appear in the usage text indented by two spaces; the trailing space
            // makes a name match whole rather than as the start of a longer name.
            assertTrue(run.err().contains("  " + name + " "), name);
        }
    }

    @Test
    void lintLogsEachApi() throws Exception {
        // PASSED_PARAM holds a JSON array; lint echoes it and then logs BaseName and FullName of
        // each element, all inside one group.
        final String json = "[{\"BaseName\":\"pets\",\"FullName\":\"org/pets\"},"
            + "{\"BaseName\":\"store\",\"FullName\":\"org/store\"}]";
        final Run run = run(Map.of("PASSED_PARAM", json), "lint");
        assertEquals(0, run.exitCode());
        assertEquals(List.of(
            "##[command]Performing lint operation...",
            "##[group]lint operation",
            "##[debug]apis: " + json,
            "##[debug]api: pets org/pets",
            "##[debug]api: store org/store",
            "##[endgroup]"), run.out());
    }

    @Test
    void lintLogsParseErrorsAndClosesGroup() throws Exception {
        // A truncated document and an element without BaseName or FullName must both log the error
        // at index 3, after the command, group and apis lines. They must still close the group,
        // and the exit code stays 0.
        for (final String json : List.of("[{", "[{\"Name\":\"pets\"}]")) {
            final Run run = run(Map.of("PASSED_PARAM", json), "lint");
            assertEquals(0, run.exitCode(), json);
            assertTrue(run.out().get(3).startsWith("##[error]Error parsing API JSON: "), json);
            assertEquals("##[endgroup]", run.out().get(run.out().size() - 1), json);
        }
    }

    @Test
    void envLogsVariables() throws Exception {
        final Run run = run(Map.of("API_TOOLS_TEST", "some value"), "env");
        assertEquals(0, run.exitCode());
        // contains is used because env also logs every inherited variable.
        assertTrue(run.out().contains("##[debug]Env API_TOOLS_TEST=some value"), run.out().toString());
    }

    @Test
    void loggerWritesPipelineCommands() {
        final PrintStream stdout = System.out;
        final ByteArrayOutputStream captured = new ByteArrayOutputStream();
        // A UTF-8, auto-flushing stream captures output in-process, and the finally block restores
        // stdout even if a logger call throws.
        System.setOut(new PrintStream(captured, true, StandardCharsets.UTF_8));
        try {
            AzureDevOpsLogger.warning("careful");
            AzureDevOpsLogger.section("part");
            AzureDevOpsLogger.logErrorIssue("broken");
            AzureDevOpsLogger.uploadSummary("report", "/tmp/summary.md");
            // Passing false leaves out isoutput=true, so only "variable=NAME;" remains.
            AzureDevOpsLogger.setVariable("NAME", "value", false);
        } finally {
            System.setOut(stdout);
        }
        assertEquals(List.of(
            "##[warning]careful",
            "##[section]part",
            "##vso[task.logissue type=error]broken",
            "##vso[task.addattachment type=Distributedtask.Core.Summary;name=report;]/tmp/summary.md",
            "##vso[task.setvariable variable=NAME;]value"),
            captured.toString(StandardCharsets.UTF_8).lines().toList());
    }
}
