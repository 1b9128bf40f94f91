/*
 * Declares four marker interfaces for message content, none with members.
 */
package circlet.client.api.mc

interface ApiIcon

interface MessageOutline

interface MessageSectionElement

interface MessageStyle
