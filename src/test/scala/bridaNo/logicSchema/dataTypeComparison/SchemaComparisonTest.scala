/*
 * Tests SchemaComparison.compareSchema on Spark StructTypes by checking isSame and the exact diffs
 * text. That text is a header naming both sides, then the fields found on only one side, then a
 * type mismatch line for each path, with nested structs and arrays included.
 */
package bridaNo.logicSchema.dataTypeComparison

import org.apache.spark.sql.types._
import org.junit.Assert.{assertEquals, assertFalse, assertTrue}
import org.junit.Test

class SchemaComparisonTest {

  private def schema(fields: (String, DataType)*): StructType =
    StructType(fields.map { case (name, dataType) => StructField(name, dataType) })

  /**
   * Builds an expected mismatch line by padding the indent, path and colon with spaces to the
   * length of minPathWidth. A longer prefix gets no padding.
   */
  private def mismatch(path: String, types: String): String = {
    val prefix = s"${ReportFormatting.indent} $path:"
    prefix + " " * (ReportFormatting.minPathWidth.length - prefix.length) + s" type $types"
  }

  @Test
  def reportsEveryKindOfDifference(): Unit = {
    // id differs in type, old exists only on the left and extra only on the right, so all three
    // kinds of difference appear.
    val left = schema("id" -> LongType, "name" -> StringType, "old" -> IntegerType)
    val right = schema("id" -> IntegerType, "name" -> StringType, "extra" -> DateType)
    val result = SchemaComparison.compareSchema("left", left, "right", right)
    assertFalse(result.isSame)
    assertEquals(
      "left <--> right\n" +
        "\n     /: Fields in [left] but not in [right]:\n         List(old)" +
        "\n     /: Fields not in [left] but in [right]:\n         List(extra)" +
        "\n\n" + mismatch("/id", "long <--> type integer"),
      result.diffs)
  }

  @Test
  def equalSchemasInAnyFieldOrderAreSame(): Unit = {
    val left = schema("a" -> LongType, "b" -> ArrayType(StringType), "c" -> schema("x" -> DecimalType(10, 2)),
      "m" -> MapType(StringType, LongType), "t" -> TimestampNTZType)
    // Holds the same fields in another order, so matching is by name, and diffs holds only the
    // header.
    val right = schema("t" -> TimestampNTZType, "m" -> MapType(StringType, LongType),
      "c" -> schema("x" -> DecimalType(10, 2)), "a" -> LongType, "b" -> ArrayType(StringType))
    val result = SchemaComparison.compareSchema("left", left, "right", right)
    assertTrue(result.isSame)
    assertEquals("left <--> right\n", result.diffs)
  }

  @Test
  def nestedStructsAndArraysGiveFullPaths(): Unit = {
    val left = schema("a" -> schema("b" -> LongType), "tags" -> ArrayType(schema("v" -> StringType)), "list" -> ArrayType(LongType))
    val right = schema("a" -> schema("b" -> StringType), "tags" -> ArrayType(schema("v" -> LongType)), "list" -> StringType)
    val result = SchemaComparison.compareSchema("left", left, "right", right)
    assertFalse(result.isSame)
    assertEquals(
      "left <--> right\n" +
        "\n\n\n" + mismatch("/a/b", "long <--> type string") +
        "\n\n" + mismatch("/list", "array <--> type string") +
        "\n\n\n" + mismatch("/tags[Array]/v", "string <--> type long"),
      result.diffs)
  }
}
