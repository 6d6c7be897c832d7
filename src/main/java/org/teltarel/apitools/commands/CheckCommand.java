/*
 * Picocli "check" subcommand that logs a command line and then sets the pipeline variable
 * FROM_JAVA.
 */
package org.teltarel.apitools.commands;

import org.teltarel.apitools.logger.AzureDevOpsLogger;

import picocli.CommandLine.Command;

@Command(
    name = "check",
    description = "Check API to publish."
)
public class CheckCommand implements Runnable {
    @Override
    public void run() {
        AzureDevOpsLogger.command("Performing check operation...");
        // Passing isOutput as true makes the variable readable from later jobs.
        AzureDevOpsLogger.setVariable("FROM_JAVA", "sample text from java", true);
    }
}
