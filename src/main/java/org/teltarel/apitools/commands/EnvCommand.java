/*
 * Picocli "env" subcommand that writes every environment variable of the process as one debug line
 * each.
 */
package org.teltarel.apitools.commands;

import org.teltarel.apitools.logger.AzureDevOpsLogger;

import picocli.CommandLine.Command;

@Command(
    name = "env",
    description = "Show Environment."
)
public class EnvCommand implements Runnable {
    @Override
    public void run() {
        // The output order follows the map and is unspecified.
        System.getenv().forEach((k, v) -> {
            AzureDevOpsLogger.debug(String.format("Env %s=%s", k, v));
        });
    }
}
