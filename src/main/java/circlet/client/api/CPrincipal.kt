/*
 * Declares two marker interfaces with no members, so implementing them adds no behavior.
 */
package circlet.client.api

interface CPrincipal

interface ProfileIdentifier
