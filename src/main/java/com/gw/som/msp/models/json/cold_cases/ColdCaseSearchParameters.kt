/*
 * Carries the filter for a cold case search.
 */
package com.gw.som.msp.models.json.cold_cases

import java.util.Date

/**
 * The cutoff date is mutable and may be null.
 */
data class ColdCaseSearchParameters(var updatedAfter: Date?)
