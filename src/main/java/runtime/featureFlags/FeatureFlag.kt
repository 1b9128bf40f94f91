/*
 * Marker interface with no members; AppFeatureFlag's entries implement it.
 */
package runtime.featureFlags

interface FeatureFlag
