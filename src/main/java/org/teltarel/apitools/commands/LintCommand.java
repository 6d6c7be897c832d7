/*
 * Picocli "lint" subcommand that reads a JSON array from the PASSED_PARAM environment variable,
 * binds it to ApiModel objects with Jackson and logs each entry's names, all inside one
 * collapsible log group.
 */
package org.teltarel.apitools.commands;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;

import org.teltarel.apitools.logger.AzureDevOpsLogger;
import org.teltarel.apitools.model.ApiModel;

import picocli.CommandLine.Command;

@Command(
    name = "lint",
    description = "Lint API."
)
public class LintCommand implements Runnable {

    @Override
    public void run() {
        AzureDevOpsLogger.command("Performing lint operation...");

        AzureDevOpsLogger.group("lint operation");

        final String apisJson = System.getenv("PASSED_PARAM");
        AzureDevOpsLogger.debug("apis: %s".formatted(apisJson));

        try {
            final ObjectMapper mapper = new ObjectMapper();

            final ApiModel[] apis = mapper.readValue(apisJson, ApiModel[].class);

            for (final ApiModel apiModel : apis) {
                // For [{"BaseName":"a","FullName":"b"}] this logs "api: a b".
                AzureDevOpsLogger.debug("api: %s %s".formatted(apiModel.baseName, apiModel.fullName));
            }
        } catch (final JsonProcessingException | IllegalArgumentException e) {
            AzureDevOpsLogger.error("Error parsing API JSON: %s".formatted(e.getMessage()));
        }

        // This sits after the catch, so a parse error still closes the group.
        AzureDevOpsLogger.endgroup();
    }
}
