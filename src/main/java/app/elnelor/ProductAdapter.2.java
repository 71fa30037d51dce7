package app.elnelor;
