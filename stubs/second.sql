-- Stand-in for a second Oracle (or DB2) database, on PostgreSQL: tables that the first one
-- (stubs/sample.sql) does not have, and the same user_tables view. Loaded by stubs/start-db.sh.
drop view if exists user_tables;
drop table if exists ex_item;

create table ex_item (
	item_code varchar(20) primary key,
	title varchar(100) not null,
	price numeric(10,2)
);

create view user_tables as
	select table_name from information_schema.tables
	where table_schema = current_schema() and table_type = 'BASE TABLE';
