/*
 * Defines the endpoint and locale constants for the client; the public base and claims URLs each
 * pick one of a production and staging pair.
 */
package client

// constants

private const val productionBaseUrl = "https://www.shop.example/apimobile/"
private const val testBaseUrl = "https://staging.shop.example/apimobile/"
/**
 * Assign the staging constant here instead to target staging.
 */
val baseUrl = productionBaseUrl

private const val claimsProductionUrl = "https://www.shop.example/api/reclamations-bridge/"
private const val claimsTestUrl = "https://staging.shop.example/api/reclamations-bridge/"
val claimsUrl = claimsProductionUrl

const val kunnrPrefix = "D"

const val returnPolicyUrl = "https://www.shop.example/reklamacni-rad"

const val countryCode = "CZ"
