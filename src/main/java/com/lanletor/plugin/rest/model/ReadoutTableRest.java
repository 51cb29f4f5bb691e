package com.lanletor.plugin.rest.model;

import lombok.Getter;
import lombok.Setter;

/**
 * A decoded readout as the REST API describes it.
 */
@Getter
@Setter
public class ReadoutTableRest {
	private int index;
	private String description;
	private String value;
	private String unit;
	private int storageNumber;
	private int tariff;
	private String function;
	private String telegram;
}
