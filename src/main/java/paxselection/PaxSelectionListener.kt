package paxselection

/** Told which destination pictures have been downloaded: card position to airport or city code. */
interface PaxSelectionListener {
    fun onResult(res: Map<Int, String>)
}
