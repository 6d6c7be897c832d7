/*
 * Picocli subcommand "appregistry" whose run only writes one command-styled progress line through
 * AzureDevOpsLogger and registers nothing.
 */
package org.teltarel.apitools.commands;

import org.teltarel.apitools.logger.AzureDevOpsLogger;

import picocli.CommandLine.Command;

@Command(
    name = "appregistry",
    description = "Register API in App Registry."
)
public class AppRegistryCommand implements Runnable {
    @Override
    public void run() {
        AzureDevOpsLogger.command("Performing appregistry operation...");
    }
}
