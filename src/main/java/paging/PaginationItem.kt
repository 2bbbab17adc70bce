package paging

/** One entry of the pagination strip: its page number, from 1. */
data class PaginationItem(val page: Int)
