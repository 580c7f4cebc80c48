package bridaNo.logicSchema.dataSpec.sysColumnTypes

import org.apache.spark.sql.types.DataTypes
import bridaNo.logicSchema.dataSpec.{ColumnDataType, ColumnType}

/**
 * ColumnType：
 * ColumnDataType("null", NullType)
 * 自定义空类型的ColumnType
 * @param name   Column的name值
 * @param isKey  是否是key类型
 */
abstract class NullColumnType(name: String, isKey: Boolean)
  extends ColumnType(
    name,
    isKey,
    new ColumnDataType("null", DataTypes.NullType)) {

  /**
   * The single-argument form passes isKey as false, so a null-typed column built this way is never
   * a key.
   */
  def this(name: String) = this(name, false)
}
