/*
 * Spacing constants shared by every line of the comparison report.
 */
package bridaNo.logicSchema.dataTypeComparison

object ReportFormatting {
  val indent: String = "    "
  val minPathWidth: String = "                                                                                "
}
