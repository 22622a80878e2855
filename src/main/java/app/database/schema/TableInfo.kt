package app.database.schema

import androidx.sqlite.db.framework.FrameworkSQLiteDatabase as c_2

import java.util.TreeMap

class TableInfo(
    val name: String,
    val columns: Map<String, Column>,
    val foreignKeys: Set<ForeignKey>,
    val indices: Set<Index>?
) {
    companion object {
        @JvmStatic
        fun read(database: c_2, tableName: String): TableInfo {
            // Read basic column information.
            val columns: Map<String, Column> = database.b("PRAGMA table_info(`$tableName`)").use { cursor ->
                if (cursor.columnCount <= 0) {
                    emptyMap<String, Column>()
                } else {
                    val nameIndex = cursor.getColumnIndex("name")
                    val typeIndex = cursor.getColumnIndex("type")
                    val notNullIndex = cursor.getColumnIndex("notnull")
                    val pkIndex = cursor.getColumnIndex("pk")
                    val defaultValueIndex = cursor.getColumnIndex("dflt_value")
                    buildMap<String, Column> {
                        while (cursor.moveToNext()) {
                            val cursorName = cursor.getString(nameIndex)
                            val type = cursor.getString(typeIndex)
                            val notNull = cursor.getInt(notNullIndex) != 0
                            val primaryKeyIndex = cursor.getInt(pkIndex)
                            val defaultValue = cursor.getString(defaultValueIndex)
                            // Entries are keyed by column name, so if a name repeats, only the
                            // last row for it is kept.
                            put(cursorName, Column(cursorName, type, notNull, primaryKeyIndex, defaultValue, 2))
                        }
                    }
                }
            }

            // Read foreign key information.
            val foreignKeys: Set<ForeignKey> = database.b("PRAGMA foreign_key_list(`$tableName`)").use { cursor ->
                val idIndex = cursor.getColumnIndex("id")
                val seqIndex = cursor.getColumnIndex("seq")
                val tableIndex = cursor.getColumnIndex("table")
                val onDeleteIndex = cursor.getColumnIndex("on_delete")
                val onUpdateIndex = cursor.getColumnIndex("on_update")
                val mappingIdIndex = cursor.getColumnIndex("id")
                val mappingSeqIndex = cursor.getColumnIndex("seq")
                val fromIndex = cursor.getColumnIndex("from")
                val toIndex = cursor.getColumnIndex("to")
                // Each row is one column pair of some foreign key. The list is sorted by
                // ForeignKeyFieldMapping's own ordering, so each key's columns come out in a
                // stable order when they are grouped below.
                val ordered = buildList<ForeignKeyFieldMapping> {
                    while (cursor.moveToNext()) {
                        val id = cursor.getInt(mappingIdIndex)
                        val seq = cursor.getInt(mappingSeqIndex)
                        val from = cursor.getString(fromIndex)
                        val to = cursor.getString(toIndex)
                        add(ForeignKeyFieldMapping(from, to, id, seq))
                    }
                }.sorted()
                // Rewind to read the foreign keys themselves from the same rows.
                cursor.moveToPosition(-1)
                // Moving the cursor to position -1 above makes moveToNext start again at the first
                // row, so this second pass sees every row the mapping pass saw.
                val fkList = buildSet<ForeignKey> {
                    while (cursor.moveToNext()) {
                        // Only the first row of each key (seq 0) builds a ForeignKey. A two-column
                        // key with id 0 has rows with seq 0 and seq 1, and it yields one
                        // ForeignKey whose myColumns and refColumns each hold two names, gathered
                        // from ordered by matching id.
                        if (cursor.getInt(seqIndex) != 0) continue
                        val id = cursor.getInt(idIndex)
                        val myColumns = mutableListOf<String>()
                        val refColumns = mutableListOf<String>()
                        for (p in ordered) {
                            if (p.id == id) {
                                myColumns.add(p.from)
                                refColumns.add(p.to)
                            }
                        }
                        // The referenced table and the on_delete and on_update actions are taken
                        // from the seq 0 row, because SQLite repeats them on every row of one key.
                        val refTable = cursor.getString(tableIndex)
                        val onDelete = cursor.getString(onDeleteIndex)
                        val onUpdate = cursor.getString(onUpdateIndex)
                        add(ForeignKey(refTable, onDelete, onUpdate, myColumns, refColumns))
                    }
                }
                fkList
            }

            // Read index information.
            val indices: Set<Index>? = database.b("PRAGMA index_list(`$tableName`)").use { cursor ->
                val nameIndex = cursor.getColumnIndex("name")
                val originIndex = cursor.getColumnIndex("origin")
                val uniqueIndex = cursor.getColumnIndex("unique")
                if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                    null
                } else {
                    val indicesSet = buildSet<Index> {
                        while (cursor.moveToNext()) {
                            // Only origin "c" rows, which are indices made by CREATE INDEX, are
                            // kept. Indices that SQLite makes for UNIQUE or PRIMARY KEY
                            // constraints are skipped.
                            if (cursor.getString(originIndex) != "c") continue
                            val indexName = cursor.getString(nameIndex)
                            val unique = cursor.getInt(uniqueIndex) == 1
                            // Read index columns.
                            val indexColumns = database.b("PRAGMA index_xinfo(`$indexName`)").use { idxCur ->
                                val seqnoIndex = idxCur.getColumnIndex("seqno")
                                val cidIndex = idxCur.getColumnIndex("cid")
                                val colNameIndex = idxCur.getColumnIndex("name")
                                val orderModeIndex = idxCur.getColumnIndex("desc")
                                if (seqnoIndex == -1 || cidIndex == -1 || colNameIndex == -1 || orderModeIndex == -1) {
                                    null
                                } else {
                                    // Both TreeMaps are keyed by seqno, so they return names and
                                    // sort orders in index-column order whatever order the rows
                                    // arrive in, and the two lists stay aligned.
                                    val orders = TreeMap<Int, String>()
                                    val columnsMap = TreeMap<Int, String>()
                                    while (idxCur.moveToNext()) {
                                        // index_xinfo also lists rowid and expression entries with
                                        // a negative cid. Skipping them leaves only named table
                                        // columns.
                                        if (idxCur.getInt(cidIndex) < 0) continue
                                        val seqno = idxCur.getInt(seqnoIndex)
                                        val colName = idxCur.getString(colNameIndex)
                                        // Any positive desc value counts as DESC, and zero counts
                                        // as ASC.
                                        val orderMode = if (idxCur.getInt(orderModeIndex) > 0) "DESC" else "ASC"
                                        columnsMap[seqno] = colName
                                        orders[seqno] = orderMode
                                    }
                                    Index(indexName, unique, columnsMap.values.toList(), orders.values.toList())
                                }
                            }
                            // return@use leaves the enclosing index_list use block. So one index
                            // whose columns cannot be read makes the whole indices value null,
                            // rather than just dropping that index.
                            if (indexColumns == null) return@use null
                            add(indexColumns)
                        }
                    }
                    indicesSet
                }
            }

            return TableInfo(tableName, columns, foreignKeys, indices)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TableInfo) return false
        if (name != other.name) return false
        if (columns != other.columns) return false
        if (foreignKeys != other.foreignKeys) return false
        // Indices are compared only when both sides have them.
        if (indices != null && other.indices != null) {
            return indices == other.indices
        }
        // If one of the indices sets is missing, skip the comparison.
        return true
    }

    /**
     * indices is left out of the hash because equals may ignore it. Including it could give two
     * equal objects different hashes.
     */
    override fun hashCode(): Int {
        var result = name.hashCode()
        result = 31 * result + columns.hashCode()
        result = 31 * result + foreignKeys.hashCode()
        return result
    }

    override fun toString(): String {
        return "TableInfo{name='$name', columns=$columns, foreignKeys=$foreignKeys, indices=$indices}"
    }
}
