package com.valbetra.core.server.helper;

/**
 * A native (MySQL) query, made with its {@link Builder}. {@link #toString()} gives the SQL to run, e.g.
 * 
 * <pre>
 * SqlQuery.newBuilder().select1().fromTable("CLIENT").whereEquals("ASSIGNED_BRANCH_KEY", key).selectExistsCurrent().build()
 * </pre>
 * 
 * Values are written into the SQL as quoted literals.
 */
public class SqlQuery {

    private final String sql;

    private SqlQuery(String sql) {
        this.sql = sql;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    @Override
    public String toString() {
        return sql;
    }

    /**
     * Builds a {@link SqlQuery} part by part.
     */
    public static class Builder {

        private String select;
        private String from;
        private String where;
        private String query;

        /**
         * Selects the constant 1 for each row.
         */
        public Builder select1() {
            select = "1";
            return this;
        }

        public Builder fromTable(String tableName) {
            from = quoteIdentifier(tableName);
            return this;
        }

        /**
         * Keeps the rows whose field equals the value (a field equal to NULL matches no row).
         */
        public Builder whereEquals(String field, String value) {
            where = quoteIdentifier(field) + " = " + quoteValue(value);
            return this;
        }

        /**
         * Turns the query built so far into one that selects a single BIGINT: 1 when it gives at least one row, 0
         * otherwise.
         */
        public Builder selectExistsCurrent() {
            query = "SELECT COUNT(*) FROM (" + current() + " LIMIT 1) AS `current`";
            return this;
        }

        public SqlQuery build() {
            return new SqlQuery(query != null ? query : current());
        }

        private String current() {
            return "SELECT " + select + " FROM " + from + (where != null ? " WHERE " + where : "");
        }

        private static String quoteIdentifier(String identifier) {
            return "`" + identifier.replace("`", "``") + "`";
        }

        private static String quoteValue(String value) {
            return value == null ? "NULL" : "'" + value.replace("\\", "\\\\").replace("'", "''") + "'";
        }
    }
}
