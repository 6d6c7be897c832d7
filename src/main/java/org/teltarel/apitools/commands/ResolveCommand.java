/*
 * Picocli "resolve" subcommand; running it only writes one command-formatted log line through
 * AzureDevOpsLogger.
 */
package org.teltarel.apitools.commands;

import org.teltarel.apitools.logger.AzureDevOpsLogger;

import picocli.CommandLine.Command;

@Command(
    name = "resolve",
    description = "Resolve API."
)
public class ResolveCommand implements Runnable {
    @Override
    public void run() {
        AzureDevOpsLogger.command("Performing resolve operation...");
    }
}
