/*
 * Checks that the null and calendar-interval column declarations set the name, key flag, type name
 * and Spark type; each is built as an anonymous subclass with {}.
 */
package bridaNo.logicSchema.dataSpec.sysColumnTypes

import org.apache.spark.sql.types.{CalendarIntervalType, NullType}
import org.junit.Assert.{assertEquals, assertFalse, assertTrue}
import org.junit.Test

class SysColumnTypesTest {

  @Test
  def declaresIntervalAndNullColumns(): Unit = {
    // Only a name is given here, and the column is expected not to be a key.
    val note = new NullColumnType("note") {}
    assertEquals("note", note.name)
    assertFalse(note.isKey)
    assertEquals("null", note.dataType.typeName)
    assertEquals(NullType, note.dataType.sparkType)

    val span = new CalendarIntervalColumnType("span", true) {}
    assertEquals("span", span.name)
    assertTrue(span.isKey)
    assertEquals("interval", span.dataType.typeName)
    assertEquals(CalendarIntervalType, span.dataType.sparkType)
  }
}
