/*
 * Entry point for a picocli command-line tool whose top-level command has no behavior of its own.
 * The first argument picks one of seven subcommands, and main hands the arguments to picocli and
 * exits the JVM with the code it returns.
 */
package org.teltarel.apitools;

import org.teltarel.apitools.commands.AppRegistryCommand;
import org.teltarel.apitools.commands.BackstageCommand;
import org.teltarel.apitools.commands.CheckCommand;
import org.teltarel.apitools.commands.DeployArtifactCommand;
import org.teltarel.apitools.commands.EnvCommand;
import org.teltarel.apitools.commands.LintCommand;
import org.teltarel.apitools.commands.ResolveCommand;

import picocli.CommandLine;
import picocli.CommandLine.Command;

@Command(
    name = "api-tools",
    subcommands = {
        ResolveCommand.class,
        CheckCommand.class,
        LintCommand.class,
        DeployArtifactCommand.class,
        BackstageCommand.class,
        AppRegistryCommand.class,
        EnvCommand.class
    }
)
public class ApiTools {
    public static void main(final String[] args) {
        // The test for a missing subcommand shows picocli reporting usage on stderr and returning
        // 2; handled subcommands return 0 here.
        System.exit(new CommandLine(new ApiTools()).execute(args));
    }
}
