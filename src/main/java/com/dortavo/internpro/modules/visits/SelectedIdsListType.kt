/*
 * Captures the generic list-of-strings type so Gson can deserialize JSON arrays.
 */
package com.dortavo.internpro.modules.visits

import com.google.gson.reflect.TypeToken

class SelectedIdsListType: TypeToken<ArrayList<String?>?>()
