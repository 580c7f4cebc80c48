package bridaNo.logicSchema.dataTypeComparison

/**
 * Outcome of a comparison: whether the two types are the same, and the readable differences.
 */
case class ComparisonResult(isSame: Boolean, var diffs: String)
