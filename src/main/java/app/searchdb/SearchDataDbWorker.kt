package app.searchdb

import model.FlightSearch

/** Keeps each new search among the recent searches. */
interface SearchDataDbWorker {
    fun saveSearchData(searchData: FlightSearch)
}
