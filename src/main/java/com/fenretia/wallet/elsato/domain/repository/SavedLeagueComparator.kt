/*
 * Puts leagues whose id equals the saved id first, since swapping the arguments makes true sort
 * before false.
 */
package com.fenretia.wallet.elsato.domain.repository

import cydeto.LeaguePerDay
internal class SavedLeagueComparator(private val savedLeagueId: String) : Comparator<LeaguePerDay> {

    override fun compare(o1: LeaguePerDay, o2: LeaguePerDay): Int =
        (o2.leagueId == savedLeagueId).compareTo(o1.leagueId == savedLeagueId)
}
