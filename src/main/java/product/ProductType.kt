package product

/** The tag products, which differ in the picture the screens show. */
enum class ProductType {
    RIMOWA,
    BRIDAVIA,
    BRIDAVIA_FLEX,
}
