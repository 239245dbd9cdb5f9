/*
 * Three variance kinds; ALL_VALUES wraps the values() array once, through EnumEntriesFactory, when
 * the class loads.
 */
package kotlin.coroutines.flow;

import util.enums.EnumEntries;
import util.enums.EnumEntriesFactory;

public enum Variance {
   INVARIANT,
   IN,
   OUT;

   private static final EnumEntries ALL_VALUES = EnumEntriesFactory.create(values());

}
