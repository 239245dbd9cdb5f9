/*
 * Four visibility levels, the type returned by CallableMember.getVisibility; ALL_VALUES wraps
 * values() through EnumEntriesFactory when the class loads.
 */
package kotlin.coroutines.flow;

import util.enums.EnumEntries;
import util.enums.EnumEntriesFactory;

public enum Visibility {
   PUBLIC,
   PROTECTED,
   INTERNAL,
   PRIVATE;

   private static final EnumEntries ALL_VALUES = EnumEntriesFactory.create(values());

}
