-- Stand-in for the Oracle (or DB2) database that the generator reads, on PostgreSQL.
-- Sample tables (prefix ex_: one-column key, composite key, no key; other_note without the
-- prefix) and a user_tables view giving table_name of this schema's base tables, as Oracle's
-- dictionary does. Loaded by stubs/start-db.sh; safe to load again.
drop view if exists user_tables;
drop table if exists ex_user, ex_order_item, ex_log, other_note;

create table ex_user (
	id integer primary key,
	name varchar(50) not null,
	password varchar(50),
	salary numeric(10,2),
	age integer,
	score double precision,
	rate real,
	visits bigint,
	birthday date,
	login_time time,
	created timestamp not null
);

create table ex_order_item (
	order_id integer not null,
	item_no integer not null,
	amount numeric(12,2),
	remark varchar(200),
	primary key (order_id, item_no)
);

create table ex_log (
	message varchar(500) not null,
	logged timestamp
);

create table other_note (
	id integer primary key,
	body text
);

-- every column filled: the generated entities hold numbers in primitive fields
insert into ex_user values (1, 'admin', 'secret', 1200.50, 30, 4.5, 0.25, 7, '1990-01-02', '08:30:00', now());
insert into ex_order_item values (1, 1, 9.50, 'first');

create view user_tables as
	select table_name from information_schema.tables
	where table_schema = current_schema() and table_type = 'BASE TABLE';
