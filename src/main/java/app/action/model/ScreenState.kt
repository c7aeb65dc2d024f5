/*
 * Models what a screen shows as a closed set of states that can travel through an Android Parcel.
 * Each concrete state writes its fields into the Parcel by hand in a fixed order, and its CREATOR
 * reads them back in exactly that order, so a type's writer and reader must always change
 * together. Every Content subtype first writes the shared fields: id, the two texts, the buttons,
 * a string map and optional attestation details. Its own fields follow after those. Nested values
 * are written by their own writeToParcel and read by their own creators, while enums travel as
 * their constant names.
 */
package app.action.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import app.account.AccountCreatedData
import app.attestation.ActionType
import app.attestation.AssetImage
import app.attestation.AttestationDetails
import kotlinx.parcelize.parcelableCreator

/**
 * Sealed, so every ScreenState is NotInitialized or a Content subtype. Each leaf carries its own
 * CREATOR because Android rebuilds a Parcelable through the creator of its concrete class.
 */
sealed class ScreenState : Parcelable {

    data object NotInitialized : ScreenState() {
        override fun writeToParcel(dest: Parcel, flags: Int) {
            // The marker int carries no data. It only gives createFromParcel a value to consume,
            // so both sides must keep writing and reading exactly one int.
            dest.writeInt(1)
        }

        override fun describeContents(): Int = 0

        @JvmField
        val CREATOR = object : Parcelable.Creator<NotInitialized> {
            override fun createFromParcel(dest: Parcel): NotInitialized {
                // Reads and discards the marker so the parcel position stays aligned. Returning
                // the singleton keeps equality checks against NotInitialized true after a round
                // trip.
                dest.readInt()
                return NotInitialized
            }

            // Parcelable.Creator requires this for typed arrays; arrayOfNulls fills every slot
            // with null.
            override fun newArray(size: Int): Array<NotInitialized?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the fields every visible screen has. Each subtype writes them in the order id, title,
     * subtitle, buttons, context, attestation details, before its own fields.
     */
    sealed class Content : ScreenState() {
        abstract val id: String
        abstract val title: String
        abstract val subtitle: String
        abstract val actionButtons: ActionButtons
        abstract val context: Map<String, String>
        abstract val attestationDetails: AttestationDetails?

        data class Information(
            override val id: String,
            override val title: String,
            override val subtitle: String,
            override val actionButtons: ActionButtons,
            override val context: Map<String, String>,
            override val attestationDetails: AttestationDetails?,
            val assetImage: AssetImage,
            val accountCreatedData: AccountCreatedData,
        ) : Content() {
            // Layout is as follows: three strings, then ActionButtons, then the context count
            // followed by alternating keys and values. Next come a 0/1 presence flag with details
            // only if 1, the asset image name, and last AccountCreatedData.
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(id)
                dest.writeString(title)
                dest.writeString(subtitle)
                actionButtons.writeToParcel(dest, flags)
                // The count comes first so the reader knows how many pairs follow. For example, a
                // map of "a" to "1" and "b" to "2" writes 2, "a", "1", "b", "2".
                dest.writeInt(context.size)
                for (entry in context.entries) {
                    dest.writeString(entry.key)
                    dest.writeString(entry.value)
                }
                // Copying to a local lets the compiler treat it as non-null inside the else
                // branch.
                val details = attestationDetails
                if (details == null) {
                    // 0 means absent and 1 means present. Only after 1 do the details' own values
                    // follow, so the reader must check this flag before calling
                    // AttestationDetails.CREATOR.
                    dest.writeInt(0)
                } else {
                    dest.writeInt(1)
                    details.writeToParcel(dest, flags)
                }
                // Only the enum constant's name is stored. Reading it back with valueOf throws
                // IllegalArgumentException if that name no longer matches any constant.
                dest.writeString(assetImage.name)
                accountCreatedData.writeToParcel(dest, flags)
            }

            // 0 declares that no file descriptors are written into the parcel.
            override fun describeContents(): Int = 0

            companion object {
                @JvmField
                val CREATOR = object : Parcelable.Creator<Information> {
                    // Covers the cast of the nullable-typed context map to Map<String, String>
                    // below, which type erasure leaves unchecked at runtime.
                    @Suppress("UNCHECKED_CAST")
                    override fun createFromParcel(dest: Parcel): Information {
                        val id = dest.readString()
                        val title = dest.readString()
                        val subtitle = dest.readString()
                        // Must consume exactly what ActionButtons.writeToParcel wrote; otherwise
                        // every later read in this method is shifted.
                        val actionButtons = ActionButtons.CREATOR.createFromParcel(dest)
                        val contextSize = dest.readInt()
                        // Entries are stored as read, null keys and values included
                        val context = LinkedHashMap<String?, String?>(contextSize)
                        repeat(contextSize) {
                            context.put(dest.readString(), dest.readString())
                        }
                        // Any flag value other than 0 makes the details be read, mirroring the 0/1
                        // written above.
                        val details = if (dest.readInt() == 0) null else AttestationDetails.CREATOR.createFromParcel(dest)
                        // The !! throws NullPointerException if a null string was read here.
                        val assetImage = AssetImage.valueOf(dest.readString()!!)
                        // parcelableCreator looks up the CREATOR of AccountCreatedData. It is read
                        // last because it was written last.
                        val accountCreatedData = parcelableCreator<AccountCreatedData>().createFromParcel(dest)
                        // The !! on id, title and subtitle throw if any was read as null, since
                        // the constructor takes non-null strings.
                        val ret = Information(
                            id!!,
                            title!!,
                            subtitle!!,
                            actionButtons,
                            context as Map<String, String>,
                            details,
                            assetImage,
                            accountCreatedData,
                        )
                        return ret
                    }

                    override fun newArray(size: Int): Array<Information?> {
                        return arrayOfNulls(size)
                    }
                }
            }
        }

        /**
         * The stepper-icon flag is fixed per subtype through this constructor, true for Flow and
         * false for Additional, so it is never written to the parcel.
         */
        sealed class Step(val shouldShowStepperInfoIcon: Boolean) : Content() {
            abstract val name: String
            abstract val actions: List<ActionType>
            abstract val shouldShowBackButton: Boolean

            data class Flow(
                override val id: String,
                override val title: String,
                override val subtitle: String,
                override val actionButtons: ActionButtons,
                override val context: Map<String, String>,
                override val attestationDetails: AttestationDetails?,
                override val name: String,
                override val actions: List<ActionType>,
                override val shouldShowBackButton: Boolean,
                val flowSteps: List<FlowStep>,
                val positionInFlow: Int,
            ) : Step(true) {
                /**
                 * After the shared content fields come the name and the action count with each
                 * ActionType name. Then follow the back-button flag as 1 or 0, the flow step count
                 * with each FlowStep, and finally positionInFlow.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(title)
                    dest.writeString(subtitle)
                    actionButtons.writeToParcel(dest, flags)
                    dest.writeInt(context.size)
                    for (entry in context.entries) {
                        dest.writeString(entry.key)
                        dest.writeString(entry.value)
                    }
                    val details = attestationDetails
                    if (details == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        details.writeToParcel(dest, flags)
                    }
                    dest.writeString(name)
                    // For example, two actions write 2 followed by two names, while an empty list
                    // writes only 0.
                    dest.writeInt(actions.size)
                    for (action in actions) {
                        dest.writeString(action.name)
                    }
                    // Booleans are stored as ints, and the reader treats any nonzero value as
                    // true.
                    dest.writeInt(if (shouldShowBackButton) 1 else 0)
                    dest.writeInt(flowSteps.size)
                    for (flowStep in flowSteps) {
                        // Each FlowStep writes itself inline with no length prefix, so
                        // FlowStep.CREATOR must consume exactly its own fields for the next step
                        // to start in the right place.
                        flowStep.writeToParcel(dest, flags)
                    }
                    // Stored as a plain int; neither side checks it against the size of flowSteps.
                    dest.writeInt(positionInFlow)
                }

                override fun describeContents(): Int = 0

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Flow> {
                        // Covers the same unchecked cast of the context map as in Information.
                        @Suppress("UNCHECKED_CAST")
                        override fun createFromParcel(dest: Parcel): Flow {
                            val id = dest.readString()
                            val title = dest.readString()
                            val subtitle = dest.readString()
                            val actionButtons = ActionButtons.CREATOR.createFromParcel(dest)
                            val contextSize = dest.readInt()
                            // Entries are stored as read, null keys and values included
                            val context = LinkedHashMap<String?, String?>(contextSize)
                            repeat(contextSize) {
                                context.put(dest.readString(), dest.readString())
                            }
                            val details = if (dest.readInt() == 0) null else AttestationDetails.CREATOR.createFromParcel(dest)
                            // Read right after the details because name was written right after
                            // them.
                            val name = dest.readString()
                            val actionsSize = dest.readInt()
                            val actions = ArrayList<ActionType>(actionsSize)
                            repeat(actionsSize) {
                                // valueOf maps each stored name back to its constant. An unknown
                                // name throws IllegalArgumentException, and a null one throws
                                // NullPointerException from !!.
                                actions.add(ActionType.valueOf(dest.readString()!!))
                            }
                            val shouldShowBackButton = dest.readInt() != 0
                            val flowStepsSize = dest.readInt()
                            val flowSteps = ArrayList<FlowStep>(flowStepsSize)
                            repeat(flowStepsSize) {
                                // Steps are rebuilt in the order they were written, so the list
                                // keeps its order.
                                flowSteps.add(FlowStep.CREATOR.createFromParcel(dest))
                            }
                            // Read last because it was written last.
                            val positionInFlow = dest.readInt()
                            return Flow(
                                id!!,
                                title!!,
                                subtitle!!,
                                actionButtons,
                                context as Map<String, String>,
                                details,
                                name!!,
                                actions,
                                shouldShowBackButton,
                                flowSteps,
                                positionInFlow,
                            )
                        }

                        override fun newArray(size: Int): Array<Flow?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }

            /**
             * Shares Flow's layout up to the back-button flag. Instead of flow steps and a
             * position, it ends with one drawable resource id.
             */
            data class Additional(
                override val id: String,
                override val title: String,
                override val subtitle: String,
                override val actionButtons: ActionButtons,
                override val context: Map<String, String>,
                override val attestationDetails: AttestationDetails?,
                override val name: String,
                override val actions: List<ActionType>,
                override val shouldShowBackButton: Boolean,
                @DrawableRes val icon: Int,
            ) : Step(false) {
                /**
                 * Layout matches Flow up to the back-button flag, then a single int for icon.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(id)
                    dest.writeString(title)
                    dest.writeString(subtitle)
                    actionButtons.writeToParcel(dest, flags)
                    dest.writeInt(context.size)
                    for (entry in context.entries) {
                        dest.writeString(entry.key)
                        dest.writeString(entry.value)
                    }
                    val details = attestationDetails
                    if (details == null) {
                        dest.writeInt(0)
                    } else {
                        dest.writeInt(1)
                        details.writeToParcel(dest, flags)
                    }
                    dest.writeString(name)
                    dest.writeInt(actions.size)
                    for (action in actions) {
                        dest.writeString(action.name)
                    }
                    dest.writeInt(if (shouldShowBackButton) 1 else 0)
                    // The drawable resource id is stored as its raw int value.
                    dest.writeInt(icon)
                }

                override fun describeContents(): Int = 0

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<Additional> {
                        // Covers the same unchecked cast of the context map as in the other
                        // creators.
                        @Suppress("UNCHECKED_CAST")
                        override fun createFromParcel(dest: Parcel): Additional {
                            val id = dest.readString()
                            val title = dest.readString()
                            val subtitle = dest.readString()
                            val actionButtons = ActionButtons.CREATOR.createFromParcel(dest)
                            val contextSize = dest.readInt()
                            // Entries are stored as read, null keys and values included
                            val context = LinkedHashMap<String?, String?>(contextSize)
                            repeat(contextSize) {
                                context.put(dest.readString(), dest.readString())
                            }
                            val details = if (dest.readInt() == 0) null else AttestationDetails.CREATOR.createFromParcel(dest)
                            val name = dest.readString()
                            val actionsSize = dest.readInt()
                            val actions = ArrayList<ActionType>(actionsSize)
                            repeat(actionsSize) {
                                actions.add(ActionType.valueOf(dest.readString()!!))
                            }
                            // Any nonzero int becomes true, matching the 1 or 0 written for the
                            // flag.
                            val shouldShowBackButton = dest.readInt() != 0
                            // The last value read, matching the icon written last.
                            val icon = dest.readInt()
                            // As in Flow, the !! on the strings throw if any of them was read as
                            // null.
                            return Additional(
                                id!!,
                                title!!,
                                subtitle!!,
                                actionButtons,
                                context as Map<String, String>,
                                details,
                                name!!,
                                actions,
                                shouldShowBackButton,
                                icon,
                            )
                        }

                        override fun newArray(size: Int): Array<Additional?> {
                            return arrayOfNulls(size)
                        }
                    }
                }
            }
        }
    }
}
