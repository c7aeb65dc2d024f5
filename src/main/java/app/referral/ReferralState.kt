/*
 * Holds referral data in two sealed variants, Referrer and Referee, that can travel in an Android
 * Parcel. Each variant writes every list as a count followed by that many element records, and
 * hands each element to that element's own writeToParcel. Its CREATOR then reads the fields back
 * in the same order. Positions are not tagged, so any change to the write order must be mirrored
 * in createFromParcel, or later fields are read from the wrong offsets.
 */
package app.referral

import android.os.Parcel
import android.os.Parcelable

sealed class ReferralState : Parcelable {

    /**
     * Parcel layout is the rewards count, the rewards, the rules count, the rules, then an int
     * flag, with the invitation following only when the flag is 1. For example, 2 rewards, 0 rules
     * and no invitation write 2, two reward records, 0, 0.
     */
    data class Referrer(
        val rewards: List<Reward>,
        val rules: List<Rule>,
        val invitation: Invitation?,
    ) : ReferralState() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(rewards.size)
            rewards.forEach { it.writeToParcel(dest, flags) }

            dest.writeInt(rules.size)
            rules.forEach { it.writeToParcel(dest, flags) }

            // The flag is needed because a null invitation writes nothing else, so the reader must
            // be told whether an Invitation record follows.
            if (invitation == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                invitation.writeToParcel(dest, flags)
            }
        }

        /**
         * Lists compare element by element in order, so the same rules in a different order are
         * not equal.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Referrer) return false

            if (rewards != other.rewards) return false
            if (rules != other.rules) return false
            if (invitation != other.invitation) return false

            return true
        }

        /**
         * A null invitation contributes 0, so the result is then 31 * (31 * rewards hash + rules
         * hash).
         */
        override fun hashCode(): Int {
            var result = rewards.hashCode()
            result = 31 * result + rules.hashCode()
            result = 31 * result + (invitation?.hashCode() ?: 0)
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Referrer> = object : Parcelable.Creator<Referrer> {
                override fun createFromParcel(parcel: Parcel): Referrer {
                    // An empty list was written as count 0, which gives an empty range and so an
                    // empty list here.
                    val rewardsSize = parcel.readInt()
                    val rewards = (0 until rewardsSize).map {
                        Reward.CREATOR.createFromParcel(parcel)
                    }
                    val rulesSize = parcel.readInt()
                    val rules = (0 until rulesSize).map {
                        Rule.CREATOR.createFromParcel(parcel)
                    }
                    // Any non-zero flag marks a present invitation
                    val invitation = if (parcel.readInt() == 0) {
                        null
                    } else {
                        Invitation.CREATOR.createFromParcel(parcel)
                    }
                    return Referrer(rewards, rules, invitation)
                }

                override fun newArray(size: Int): Array<Referrer?> = arrayOfNulls(size)
            }
        }
    }

    data class Referee(
        val rewards: List<Reward>,
        val steps: List<Step>,
    ) : ReferralState() {
        override fun describeContents(): Int = 0

        /**
         * Layout is the rewards count, the rewards, the steps count, the steps. There is no
         * optional field, so no presence flag is written.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(rewards.size)
            rewards.forEach { it.writeToParcel(dest, flags) }

            dest.writeInt(steps.size)
            steps.forEach { it.writeToParcel(dest, flags) }
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Referee) return false

            if (rewards != other.rewards) return false
            if (steps != other.steps) return false

            return true
        }

        override fun hashCode(): Int {
            var result = rewards.hashCode()
            result = 31 * result + steps.hashCode()
            return result
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Referee> = object : Parcelable.Creator<Referee> {
                override fun createFromParcel(parcel: Parcel): Referee {
                    val rewardsSize = parcel.readInt()
                    val rewards = (0 until rewardsSize).map {
                        Reward.CREATOR.createFromParcel(parcel)
                    }
                    val stepsSize = parcel.readInt()
                    val steps = (0 until stepsSize).map {
                        Step.CREATOR.createFromParcel(parcel)
                    }
                    return Referee(rewards, steps)
                }

                override fun newArray(size: Int): Array<Referee?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
