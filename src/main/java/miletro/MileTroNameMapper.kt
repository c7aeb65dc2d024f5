/*
 * Returns a LinkEvent's name as its JSON string form.
 */
package miletro

import com.pelleza.link.event.LinkEvent

class MileTroNameMapper {

    fun toEventNameJson(event: LinkEvent): String = event.eventName.json
}
