/*
 * Static helpers that wrap messages in Azure Pipelines logging syntax and write them at info level
 * through the Lombok-generated SLF4J logger. The ##[...] prefixes style a line as a group,
 * warning, error, section, debug or command line. The ##vso[...] lines are task commands that the
 * agent acts on: logging an issue, setting a variable or attaching a summary.
 */
package org.teltarel.apitools.logger;

import lombok.extern.slf4j.Slf4j;

@Slf4j
public class AzureDevOpsLogger {

    public static void group(final String message) {
        log.info("##[group]{}", message);
    }

    public static void warning(final String message) {
        log.info("##[warning]{}", message);
    }

    public static void error(final String message) {
        log.info("##[error]{}", message );
    }

    public static void section(final String message) {
        log.info("##[section]{}", message);
    }

    public static void debug(final String message) {
        log.info("##[debug]{}", message);
    }

    public static void command(final String message) {
        log.info("##[command]{}", message);
    }

    public static void endgroup() {
        log.info("##[endgroup]");
    }

    public static void logErrorIssue(final String message) {
        log.info("##vso[task.logissue type=error]{}", message);
    }

    public static void setVariable(final String name, final String value, final boolean isOutput) {
        // setVariable("V","x",false) prints ##vso[task.setvariable variable=V;]x, which sets an
        // ordinary job variable.
        log.info(
            "##vso[task.setvariable variable={};{}]{}",
            name,
            isOutput ? "isoutput=true" : "",
            value
        );
    }
    
    public static void uploadSummary(final String name, final String value) {
        log.info(
            "##vso[task.addattachment type=Distributedtask.Core.Summary;name={};]{}",
            name,
            value
        );

    }
}
