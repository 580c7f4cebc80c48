package bridaNo.logicSchema.dataSpec

import org.apache.spark.sql.types.DataType

/**
 * A column's data type: its name and the Spark type it stands for.
 */
class ColumnDataType(val typeName: String, val sparkType: DataType)
