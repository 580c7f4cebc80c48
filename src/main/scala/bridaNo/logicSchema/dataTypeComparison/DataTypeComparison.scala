/*
 * Recursively compares two Spark data types and builds a text report of where they differ. Equal
 * primitives and maps end the walk at once. Arrays recurse into their element types, and structs
 * list the field names found on only one side, then recurse into shared fields in sorted name
 * order. Any other pairing, such as a kind mismatch or unequal primitives, gives one padded line
 * naming both type names. Results merge by joining diff strings and and-ing the sameness flags.
 */
package bridaNo.logicSchema.dataTypeComparison

import org.apache.spark.sql.types.{ArrayType, BinaryType, BooleanType, ByteType, CalendarIntervalType, CharType, DataType, DateType, DayTimeIntervalType, DecimalType, DoubleType, FloatType, IntegerType, LongType, MapType, NullType, ShortType, StringType, StructType, TimestampNTZType, TimestampType, VarcharType, YearMonthIntervalType}

private object DataTypeComparison {
  /**
   * The path and schema names only label the report lines; a match returns isSame true with empty
   * diffs.
   */
  def compareDataTypes(fieldPath: String, schema1Name: String, dataType1: DataType, schema2Name: String, dataType2: DataType): ComparisonResult = {
    // Equal types that are not walked below (primitives and maps) need no further inspection
    val isSimpleSame:Boolean = (dataType1 == dataType2) &&
      ((dataType1.isInstanceOf[CalendarIntervalType]) ||
        (dataType1.isInstanceOf[TimestampType]) ||
        (dataType1.isInstanceOf[BooleanType]) ||
        (dataType1.isInstanceOf[DecimalType]) ||
        (dataType1.isInstanceOf[IntegerType]) ||
        (dataType1.isInstanceOf[BinaryType]) ||
        (dataType1.isInstanceOf[DoubleType]) ||
        (dataType1.isInstanceOf[StringType]) ||
        (dataType1.isInstanceOf[FloatType]) ||
        (dataType1.isInstanceOf[ShortType]) ||
        (dataType1.isInstanceOf[ByteType]) ||
        (dataType1.isInstanceOf[DateType]) ||
        (dataType1.isInstanceOf[LongType]) ||
        (dataType1.isInstanceOf[NullType]) ||
        (dataType1.isInstanceOf[MapType]) ||
        (dataType1.isInstanceOf[TimestampNTZType]) ||
        (dataType1.isInstanceOf[DayTimeIntervalType]) ||
        (dataType1.isInstanceOf[YearMonthIntervalType]) ||
        (dataType1.isInstanceOf[CharType]) ||
        (dataType1.isInstanceOf[VarcharType]))

    if (isSimpleSame) {
      ComparisonResult(isSame = true, "")
    } else if (dataType1.isInstanceOf[ArrayType] && dataType2.isInstanceOf[ArrayType]) {
        // Only element types are passed on, so a difference in containsNull alone is not reported;
        // for example "/tags" becomes "/tags[Array]".
        compareDataTypes(fieldPath+"[Array]", schema1Name, dataType1.asInstanceOf[ArrayType].elementType, schema2Name, dataType2.asInstanceOf[ArrayType].elementType)
      } else if (dataType1.isInstanceOf[StructType] && dataType2.isInstanceOf[StructType]) {
        val s1 = dataType1.asInstanceOf[StructType]
        val s2 = dataType2.asInstanceOf[StructType]
        // These accumulators are updated inside the foreach closure below.
        var isSame: Boolean = true
        var diffs: String = ""

        val fieldNames1: Array[String] = s1.fieldNames
        val fieldNames2: Array[String] = s2.fieldNames
        // For example, fields [a, b] against [b, c] give [a] here and [c] below; names match
        // case-sensitively.
        val fieldNames1diff2: List[String] = fieldNames1.diff(fieldNames2).toList
        val fieldNames2diff1: List[String] = fieldNames2.diff(fieldNames1).toList
        if (fieldNames1diff2.nonEmpty) {
          isSame = false
          diffs += s"\n${ReportFormatting.indent} $fieldPath: Fields in [$schema1Name] but not in [$schema2Name]:\n${ReportFormatting.indent}${ReportFormatting.indent} $fieldNames1diff2"
        }
        if (fieldNames2diff1.nonEmpty) {
          isSame = false
          diffs += s"\n${ReportFormatting.indent} $fieldPath: Fields not in [$schema1Name] but in [$schema2Name]:\n${ReportFormatting.indent}${ReportFormatting.indent} $fieldNames2diff1"
        }

        // Fields match by name and only their data types are compared, so reordering fields or
        // changing field nullability or metadata alone produces no diff.
        fieldNames1.intersect(fieldNames2).sorted.foreach(
          fieldName => {
            val element1 = s1.fields(s1.fieldIndex(fieldName))
            val element2 = s2.fields(s2.fieldIndex(fieldName))

            // The root path "/" already ends in a separator, so a top-level field becomes "/id"
            // rather than "//id".
            val pathSep: String = if (fieldPath.endsWith("/")) "" else "/"
            val fieldCompareResult = compareDataTypes(fieldPath+pathSep+fieldName, schema1Name, element1.dataType, schema2Name, element2.dataType)
            if (!fieldCompareResult.isSame) {
              isSame = false
              // Nested diffs already begin with a newline, so each nested entry is preceded by a
              // blank line.
              diffs += s"\n${fieldCompareResult.diffs}"
            }
          }
        )

        ComparisonResult(isSame, diffs)
      } else {
        val type1name = dataType1.typeName
        val type2name = dataType2.typeName
        // The prefix mirrors the start of the diff line; for path "/id" it has 9 characters, so
        // padding is minPathWidth's length minus 9, and longer paths get none.
        val prefix = s"${ReportFormatting.indent} $fieldPath:"
        // Pad the path column up to the minimum width so the type columns line up
        val padding = if (prefix.length < ReportFormatting.minPathWidth.length) ReportFormatting.minPathWidth.substring(prefix.length) else ""

        val diffs: String =
          // Type names come from typeName, for example "integer" against "string".
          s"\n${ReportFormatting.indent} $fieldPath:$padding type $type1name <--> type $type2name"

        ComparisonResult(isSame = false, diffs)
      }
  }
}
