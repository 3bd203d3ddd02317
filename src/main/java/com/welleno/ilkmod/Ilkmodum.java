/*
 * Common entry point that, when the mod initializes, writes one greeting line through a logger
 * named after the mod id.
 */
package com.welleno.ilkmod;

import net.fabricmc.api.ModInitializer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Ilkmodum implements ModInitializer {
	public static final String MOD_ID = "ilk-modum";
	public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

	@Override
	public void onInitialize() {
		LOGGER.info("Hello Fabric world!");
	}
}
