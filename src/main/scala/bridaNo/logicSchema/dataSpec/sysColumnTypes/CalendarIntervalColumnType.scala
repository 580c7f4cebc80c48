package bridaNo.logicSchema.dataSpec.sysColumnTypes

import org.apache.spark.sql.types.DataTypes
import bridaNo.logicSchema.dataSpec.{ColumnDataType, ColumnType}

/**
 * ColumnType：
 * ColumnDataType("interval", CalendarIntervalType)
 * 自定义日历间隔类型的ColumnType
 * @param name   Column的name值
 * @param isKey  是否是key类型
 */
abstract class CalendarIntervalColumnType(name: String, isKey: Boolean)
  extends ColumnType(
    name,
    isKey,
    new ColumnDataType("interval", DataTypes.CalendarIntervalType)) {

  /**
   * The single-argument form always builds a non-key column. Use the primary constructor to mark
   * an interval column as key.
   */
  def this(name: String) = this(name, false)
}
