package com.obvaria.tracking;

/**
 * The set of targets for which we might want to record analytics stats. Each target will map to
 * an independent tracker in Google Analytics, allowing us to see separate breakdowns for
 * the different targets.
 */
public enum Target {

	/**
	 * Google Analytics account for recording statistics for the ASHPAZI VIRA app. 
	 */
	APP
}
