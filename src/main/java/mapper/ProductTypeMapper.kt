package mapper

import app.data.EbtInfo
import product.ProductType

/** The product of a tag record; an unknown or missing type is BRIDAVIA. */
fun EbtInfo.mapProductType(): ProductType =
    ProductType.values().firstOrNull { it.name.equals(productType, ignoreCase = true) } ?: ProductType.BRIDAVIA
