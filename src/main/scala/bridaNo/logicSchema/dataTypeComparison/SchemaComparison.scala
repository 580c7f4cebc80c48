/*
 * Compares two top-level schemas starting from the root path "/", then prefixes the report with a
 * header that names both schemas.
 */
package bridaNo.logicSchema.dataTypeComparison

import org.apache.spark.sql.types.StructType

object SchemaComparison {

  def compareSchema(schema1Name: String, schema1: StructType, schema2Name: String, schema2: StructType): ComparisonResult = {
    val result: ComparisonResult = DataTypeComparison.compareDataTypes("/", schema1Name, schema1, schema2Name, schema2)
    // The header is added even when the schemas match.
    result.diffs = s"$schema1Name <--> $schema2Name\n${result.diffs}"
    result
  }

}
