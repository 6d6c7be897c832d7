/*
 * Picocli subcommand "backstage"; running it only emits one command-formatted log line through
 * AzureDevOpsLogger and registers nothing.
 */
package org.teltarel.apitools.commands;

import org.teltarel.apitools.logger.AzureDevOpsLogger;

import picocli.CommandLine.Command;

@Command(
    name = "backstage",
    description = "Register API in Backstage."
)
public class BackstageCommand implements Runnable {
    @Override
    public void run() {
        AzureDevOpsLogger.command("Performing backstage operation...");
    }
}
