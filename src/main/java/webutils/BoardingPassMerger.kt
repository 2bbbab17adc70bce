package webutils

import app.model.BoardingPassData

/** Joins stored boarding passes with new ones: a new flight's passes take the place of that flight's stored ones. */
object BoardingPassMerger {
    fun merge(stored: ArrayList<BoardingPassData>, received: ArrayList<BoardingPassData>?): ArrayList<BoardingPassData> {
        val merged = ArrayList(stored)
        received?.forEach { pass ->
            val same = merged.indexOfFirst { it.flightNumber == pass.flightNumber && it.departureDate == pass.departureDate }
            if (same >= 0) merged[same] = pass else merged.add(pass)
        }
        return merged
    }
}
