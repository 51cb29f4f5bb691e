/*
 * Jackson target for a JSON object whose "bdt" array becomes the entry list. An absent key leaves
 * an empty list, and getEntries hands out that same list, not a copy.
 */
package com.lanletor.bacnet.object;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.ArrayList;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BdtList {
    @JsonProperty("bdt")
    private List<BDTJsonEntry> entries = new ArrayList<>();

    public final List<BDTJsonEntry> getEntries() {
        return entries;
    }
}
