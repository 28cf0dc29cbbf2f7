-- Example rows, relative to now: the tests load them, and the README loads them into the server.
insert into student (student_id, gender, age, ethnicity, grade_id, created_at) values
  (1, 'Female', 10, 'Hispanic', 1, DATEADD(MONTH, -3, LOCALTIMESTAMP)),
  (2, 'Male', 11, 'Asian', 2, DATEADD(DAY, -1, LOCALTIMESTAMP));
insert into gender (gender, gender_es) values ('Female', 'Femenino'), ('Male', 'Masculino');
insert into ethnicity (ethnicity, ethnicity_es) values ('Hispanic', 'Hispano'), ('Asian', 'Asiático');
insert into grade_view (grade_id, grade_name, grade_name_es) values (1, 'First', 'Primero'), (2, 'Second', 'Segundo');
insert into socio_emotional_test_result (socio_emotional_test_result_id, student_id, score, created_at) values
  (1, 1, 3, LOCALTIMESTAMP), (2, 2, 5, LOCALTIMESTAMP), (3, 1, 2, DATEADD(MONTH, -2, LOCALTIMESTAMP));
insert into socio_emotional_test_question (socio_emotional_test_question_id, socio_emotional_test_question_type_id,
  reversed) values (200, 1, false), (201, 1, true), (202, 2, false);
insert into socio_emotional_test_question_option (socio_emotional_test_question_option_id, weight, reverse_weight)
  values (300, 1, 5), (301, 4, 2);
insert into socio_emotional_test_answer (socio_emotional_test_answer_id, socio_emotional_test_result_id,
  socio_emotional_test_question_id, socio_emotional_test_question_option_id) values
  (1, 1, 200, 301), (2, 1, 201, 300), (3, 1, 202, 301), (4, 2, 200, 300), (5, 2, 201, 301);
insert into activity (activity_id, student_id, start_date_time, end_date_time) values
  (1, 1, LOCALTIMESTAMP, DATEADD(SECOND, 3600, LOCALTIMESTAMP)),
  (2, 2, LOCALTIMESTAMP, DATEADD(SECOND, 1800, LOCALTIMESTAMP)),
  (3, 2, LOCALTIMESTAMP, DATEADD(MILLISECOND, 500, LOCALTIMESTAMP));
