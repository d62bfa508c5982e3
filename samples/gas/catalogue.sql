-- Sample catalogue of the gas program: the schema, then a few flows and items.
DROP ALL OBJECTS;
RUNSCRIPT FROM 'src/main/resources/valid8-schema.sql';

INSERT INTO VERSIONHISTORY (VERSIONCOUNTER, VERSIONNO, CHANGEREQUESTNO, CHANGEDESCRIPTION) VALUES (1, 1.0, 100, 'Sample catalogue');
