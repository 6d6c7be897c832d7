/*
 * Picocli subcommand "deploy"; its run only emits one command-formatted progress line through
 * AzureDevOpsLogger and deploys nothing.
 */
package org.teltarel.apitools.commands;

import org.teltarel.apitools.logger.AzureDevOpsLogger;

import picocli.CommandLine.Command;

@Command(
    name = "deploy",
    description = "Deploy API to Azure Artifacts."
)
public class DeployArtifactCommand implements Runnable {
    @Override
    public void run() {
        AzureDevOpsLogger.command("Performing deploy operation...");
    }
}
