package bridaNo.logicSchema.dataSpec

/**
 * A declared column: its name, whether it is a key, and its data type.
 */
abstract class ColumnType(val name: String, val isKey: Boolean, val dataType: ColumnDataType)
